package gr.gartevan.myhistory;

public class AppState {

    /**
     * Static, so it lasts for the process lifetime and is true again after a restart.
     */
    public static boolean firstRun = true; // Used to locate if it is the program first run to open registration activity
    public static boolean smallScreen;     // Set from R.bool.small in MainActivity

}
