// Stand-in for the Firebase interface of this name: told the value at a location (or a query's
// matching children), later on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
