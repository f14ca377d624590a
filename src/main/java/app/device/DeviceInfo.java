/*
 * Takes a one-time snapshot of device state when constructed (debuggability, heap headroom, free
 * storage, orientation, battery level and charging, network type and location-provider setting)
 * and writes it as named JSON fields through writeTo. Every value is read in the constructor, so
 * the snapshot describes the moment of construction. Each reader catches its own exceptions and
 * logs a warning, so one failed read leaves its field at the default (0 or null) instead of
 * failing the whole snapshot.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Field;

final class DeviceInfo implements JsonWritable {

    private Context context;

    public String debuggable; // 是否可调试
    public long freeRam; // 剩余内存
    public long freeSpace; // 剩余硬盘
    public String orientation; // 设备方向
    private Boolean charging; // 充电状态
    public String networkType; // 网络类型
    private float batteryLevel; // 电池信息
    private String locationStatus; // 定位状态


    DeviceInfo(Context context) {
        super();
        // Must be assigned before the instance readers below run, because they all reach
        // resources, system services and settings through this context.
        this.context = context;
        debuggable = "" + isDebuggable();

        // The readers return boxed values, so a failed read (null) leaves batteryLevel and
        // freeSpace at 0 instead of unboxing null.
        Float level = readBatteryLevel();
        if (level != null) this.batteryLevel = level;
        Long disk = freeDisk();
        if (disk != null) this.freeSpace = disk;
        // Heap still obtainable by this process: the maximum, minus what is already reserved, plus
        // the unused part of that reservation. For example, max 256 MB, total 64 MB and free 16 MB
        // give 208 MB.
        this.freeRam = Runtime.getRuntime().maxMemory() != Long.MAX_VALUE ? (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory()) : Runtime.getRuntime().freeMemory(); //maxMemory没有限制则返回MAX_VALUE

        String temp = null;
        switch (context.getResources().getConfiguration().orientation) {
            // 横屏和竖屏都记为 portrait
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_LANDSCAPE:
                temp = "portrait";
                break;
            default:
                break;
        }
        this.orientation = temp;

        this.charging = isCharging();
        this.networkType = NetworkUtil.getNetworkType(context);
        this.locationStatus = readLocationStatus();
    }


    /**
     * Reads Build's IS_DEBUGGABLE field. Its text is parsed as a boolean, so anything but "true"
     * (any case) yields false, as does a missing field or a failed read.
     */
    private static boolean isDebuggable() {
      boolean ret = false;
      Field[] fields = Build.class.getDeclaredFields();
      for (Field field : fields) {
         if (!field.getName().equalsIgnoreCase("is_debuggable")) continue;
         try {
            field.setAccessible(true);
            // The field is static, so the argument passed to get is ignored; only the text of the
            // value is parsed.
            ret = Boolean.parseBoolean(field.get("is_debuggable").toString());
            break;
         } catch (Exception e) {
            Log.w("FIR", e.toString());
         }
      }
      return ret;
   }


    private static Long freeDisk() {
        Long result = null;
        try {
            StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath()); // 获取SD卡的属性
            // The cast to long comes before the multiplication so large volumes don't overflow
            // int: 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000, which is above
            // Integer.MAX_VALUE.
            long externalFreeSpace = (long) external.getBlockSize() * external.getAvailableBlocks();
            StatFs data = new StatFs(Environment.getDataDirectory().getPath());  // 获取Data目录的属性
            // The smaller of the two free sizes is reported, so freeSpace is a figure that both
            // the external volume and the data partition can meet.
            result = Math.min((long) data.getBlockSize() * data.getAvailableBlocks(), externalFreeSpace); //取最小值
        } catch (Exception e) {
            Log.w("FIR", "Could not get freeDisk");
        }
        return result;
    }

    private Float readBatteryLevel() {
        Float result = null;
        try {
            IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // 注册广播接收器
            Intent batteryStatusIntent = context.registerReceiver(null, batteryLevelFilter);
            int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Level as a fraction of scale; for example, level 57 with scale 100 gives 0.57.
            result = (float) level / scale;
        } catch (Exception e) {
            Log.w("FIR", "Could not get batteryLevel");
        }
        return result;
    }

    private Boolean isCharging() {
        Boolean result = null;
        try {
            IntentFilter mIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // 注册广播接收器
            Intent batteryStatusIntent = context.registerReceiver(null, mIntentFilter);
            int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            //判断当前设备是否在充电，充电状态包含两个：charging，full,所以要判断这两个状态
            result = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        } catch (Exception e) {
            Log.w("FIR", "Could not get charging status");
        }
        return result;
    }


    private String readLocationStatus() {
        String result = null;
        try {
            String non = Settings.Secure.LOCATION_PROVIDERS_ALLOWED;
            String temp = Settings.Secure.getString(context.getContentResolver(),
                    non);
            // A missing or empty provider list counts as disallowed, and any non-empty list counts
            // as allowed whatever providers it names.
            result = (temp == null || temp.length() <= 0) ? "disallowed" : "allowed";
        } catch (Exception e) {
            Log.w("FIR", "Could not get locationStatus");
        }
        return result;
    }


    @Override
    public final void writeTo(CourseWareAdapter writer) throws IOException {
        /**
         * 序列化设备信息
         */
        writer.name("free_space").value(freeSpace);
        writer.name("free_ram").value(freeRam);

        // Orientation is written under the key portrait, and it is null for orientations other
        // than portrait or landscape.
        writer.name("portrait").stringValue(orientation);
        // charging is a Boolean that stays null when the battery broadcast could not be read.
        writer.name("charging").value(this.charging);
        writer.name("network_type").stringValue(networkType);
        writer.name("batteryLevel").value(this.batteryLevel);
        writer.name("is_debuggable").stringValue(this.debuggable);
        writer.name("locationStatus").stringValue(this.locationStatus);
    }
}
