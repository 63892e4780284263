// Stand-in for the Firebase class of this name: putFile copies a local file (file: URI) to
// <java.io.tmpdir>/firebasestorage.googleapis.com/<reference path>; getDownloadUrl gives the copy's
// file: URI once this process has uploaded there, so it carries the host name of real download
// URLs, as the chat rows expect. Tasks complete later on the main thread.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

public class StorageReference {

    private static final File FOLDER =
            new File(System.getProperty("java.io.tmpdir"), "firebasestorage.googleapis.com");
    private static final Set<String> UPLOADED = new HashSet<>();

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** The child at a relative path; "a/b" goes two levels down. */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.append(childPath.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(childPath.toString());
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        final TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        Exception failure = null;
        try {
            if (path.isEmpty()) {
                throw new FirebaseException("Cannot upload to the root of the storage");
            }
            // Only file: URIs or URIs without a scheme are copied here, whereas Firebase also
            // uploads content: URIs.
            if (uri.getScheme() != null && !"file".equals(uri.getScheme())) {
                throw new FirebaseException("Only file: URIs can be uploaded here: " + uri);
            }
            copy(new File(uri.getPath()), copyFile());
            synchronized (UPLOADED) {
                UPLOADED.add(path);
            }
        } catch (IOException | FirebaseException e) {
            // Failures surface as IOException or FirebaseException, not the StorageException that
            // Firebase uses.
            failure = e;
        }
        final Exception result = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    source.setResult(new UploadTask.TaskSnapshot());
                } else {
                    source.setException(result);
                }
            }
        });
        return source.getTask();
    }

    /**
     * Gives a file: URI rather than an https download URL, and fails for any path not uploaded by
     * this process, where Firebase would also find objects stored earlier.
     */
    public Task<Uri> getDownloadUrl() {
        final TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        final boolean uploaded;
        synchronized (UPLOADED) {
            uploaded = UPLOADED.contains(path);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uploaded) {
                    source.setResult(Uri.fromFile(copyFile()));
                } else {
                    source.setException(new FirebaseException("Nothing was uploaded at " + path));
                }
            }
        });
        return source.getTask();
    }

    private File copyFile() {
        return new File(FOLDER, path);
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot make " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
    }
}
