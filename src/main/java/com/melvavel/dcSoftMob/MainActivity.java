/*
 * Android activity that adds nothing to Capacitor's BridgeActivity, so it inherits all behavior
 * unchanged.
 */
package com.melvavel.dcSoftMob;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
