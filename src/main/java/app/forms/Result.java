/*
 * Common parent for outcomes, extended by Success and Failure.
 */
package app.forms;

public abstract class Result {}
