/*
 * Declares an empty package-private class with no fields or methods.
 */
package gr.gartevan.myhistory.Activities;

class EmptyHolder {
}
