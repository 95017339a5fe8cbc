/*
 * Empty package-private class with no members; nothing here runs.
 */
package gr.gartevan.myhistory.Activities;

class PlaceholderActivity {}
