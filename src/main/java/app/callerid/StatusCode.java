/*
 * Two outcomes an operation can report: okay or error.
 */
package app.callerid;

public enum StatusCode {
	STATUS_OKAY, 
	STATUS_ERROR
}
