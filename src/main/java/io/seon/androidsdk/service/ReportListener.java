/*
 * Callback that receives one report as a string.
 */
package io.seon.androidsdk.service;

public interface ReportListener {
    void report(String rep);
}
