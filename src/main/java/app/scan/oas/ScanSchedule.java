package app.scan.oas;

/**
 * Scan schedule handed to the app pre-install scanner; the scanner keeps no schedule state of its
 * own, so this carries none either.
 */
public class ScanSchedule {
}
