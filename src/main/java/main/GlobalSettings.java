package main;

/**
 * Settings read by the whole server.
 */
public class GlobalSettings {
    public static int port = 7777;
}
