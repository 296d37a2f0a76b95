/*
 * Process-wide flag, read and set directly; tests reset it to false.
 */
package status;

/**
 * Whether the notification service has been started in this process.
 */
public final class ServiceStatus {
    public static boolean running;
}
