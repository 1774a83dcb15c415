package com.selrelor.zigma.wifi_configuration.connect;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Implement this interface if you want to pick a specific scan-result from the list
 * of scan results as returned by the system.
 */
public interface ScanResultPicker {
    /** Return the scan-result you wish to keep. */
    ScanResult pick(List<ScanResult> results);
}
