/*
 * Receives the CPU type and feature result requested in PlayerManager.initManager and prints both
 * values to standard output.
 */
package com.hb.vplayer;

import com.baidu.cyberplayer.utils.VersionManager;

final class CpuTypeCallback implements VersionManager.RequestCpuTypeAndFeatureCallback {
    @Override
    public void onComplete(VersionManager.CPU_TYPE type, int feature) {
    	
    	System.out.println("cpu:"+type+" result:"+feature);
    }
}
