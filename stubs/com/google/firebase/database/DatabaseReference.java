/* Small working replacement for the Firebase Realtime Database client: a local JSON file. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A node of the database, named by its key under the root (null for the root itself). */
public class DatabaseReference {
    private final String key;
    private final Handler main = new Handler(Looper.getMainLooper());

    DatabaseReference(String key) {
        this.key = key;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(pathString);
    }

    /** Reads the file now and answers once, on the main thread, with this node or why it failed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Runnable answer;
        try {
            String file = System.getProperty("firebase.database.file");
            if (file == null) {
                throw new IllegalStateException("the system property firebase.database.file is not set");
            }
            JSONObject root = new JSONObject(
                    new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            DataSnapshot snapshot = new DataSnapshot(key == null ? root : root.opt(key));
            answer = () -> listener.onDataChange(snapshot);
        } catch (Exception e) {
            answer = () -> listener.onCancelled(new DatabaseError(e));
        }
        main.postAtTime(answer, listener, SystemClock.uptimeMillis());
        return listener;
    }

    /** A removed listener gets no answer that is still pending. */
    public void removeEventListener(ValueEventListener listener) {
        main.removeCallbacksAndMessages(listener);
    }
}
