// Stand-in for the Parse SDK's user accounts, which can't be used here (no service, no network):
// signed-up accounts are kept in memory for the life of the process, keyed by username.
package com.parse;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up and save store a copy of the user under its username in the static map, and save
 * overwrites whatever account is there. Each outcome is fixed at the call, and the callback runs
 * afterwards on the main thread.
 */
public class ParseUser {

    private static final Map<String, ParseUser> accounts = new HashMap<>();

    private String username;
    private String email;
    private String password;
    private final Map<String, Object> data = new HashMap<>();

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public void signUpInBackground(final SignUpCallback callback) {
        final ParseException e;
        if (accounts.containsKey(username)) {
            e = new ParseException(ParseException.USERNAME_TAKEN, "username " + username + " already taken");
        } else {
            accounts.put(username, copy());
            e = null;
        }
        Parse.runLater(new Runnable() {
            @Override
            public void run() {
                callback.done(e);
            }
        });
    }

    /**
     * Changes to the user the callback gets are kept only when saved.
     */
    public static void logInInBackground(String username, String password, final LogInCallback callback) {
        final ParseUser account = accounts.get(username);
        final boolean valid = account != null && account.password.equals(password);
        Parse.runLater(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    callback.done(account.copy(), null);
                } else {
                    callback.done(null, new ParseException(ParseException.OBJECT_NOT_FOUND, "invalid login parameters"));
                }
            }
        });
    }

    public void saveInBackground(final SaveCallback callback) {
        accounts.put(username, copy());
        Parse.runLater(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }

    private ParseUser copy() {
        ParseUser user = new ParseUser();
        user.username = username;
        user.email = email;
        user.password = password;
        user.data.putAll(data);
        return user;
    }
}
