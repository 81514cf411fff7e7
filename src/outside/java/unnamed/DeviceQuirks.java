package unnamed;

import android.os.Build;

/**
 * Device-specific workaround checkers.
 */
class DeviceQuirks {
  /**
   * Returns true when a workaround is needed.
   */
  static boolean needsQuirk() {
    // Either condition alone is enough to need the workaround.
    return BuildInfo.isLegacyBuild() || isSpecificModel();
  }

  /**
   * Checks for model "1707-A01" on a vendor build.
   */
  private static boolean isSpecificModel() {
    if (!BuildInfo.isVendorBuild()) {
      return false;
    }

    // The model is upper-cased first, so "1707-a01" matches too.
    if ("1707-A01".equals(Build.MODEL.toUpperCase())) {
      return true;
    }

    return false;
  }
}
