/*
 * Plain mutable holder pairing a long timestamp with an int value.
 */
package app.manager;

public class Measurement {
    public long timestamp;
    public int value;
}
