/*
 * Caches the signed-in user in the private UserData preferences as one Gson JSON string under the
 * key user. setUser writes it, getUser reads it back and ClearData wipes the whole file.
 */
package net.qualedor.agileadda.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import net.qualedor.agileadda.ModelClass.UserInfo;

public class LocalDatabase {

    private Context context;
    /**
     * Both fields are static and shared by every instance. sp is assigned only by the constructor,
     * so ClearData needs at least one LocalDatabase to have been built first.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sp;

    public LocalDatabase(Context context) {

        this.context = context;
        sp = context.getSharedPreferences("UserData",Context.MODE_PRIVATE);
    }

    public void setUser(UserInfo user){

        // A record read from the database has no password: the cached one is kept for sign-in.
        UserInfo cached = getUser();
        if (user.getPassword() == null && cached != null)
            user.setPassword(cached.getPassword());
        Gson gson = new Gson();
        String json = gson.toJson(user);
        Log.d("User Info : ",json);
        Log.d("User Info : ",user.getUserId());
        editor = sp.edit();
        editor.putString("user",json);
        editor.commit();
    }

    public UserInfo getUser(){

        // An absent or empty entry gives null rather than a parsed object; the setUser password
        // merge relies on this.
        String json = sp.getString("user","");
        if(json==null || json.equals(""))
            return null;
        Gson gson = new Gson();
        return gson.fromJson(json, UserInfo.class);
    }

    public static void ClearData() {
        editor = sp.edit();
        editor.clear();
        editor.commit();
    }

}
