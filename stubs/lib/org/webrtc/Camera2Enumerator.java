// Stand-in for org.webrtc.Camera2Enumerator over android.hardware.camera2 (no native engine off-device).
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;
import java.util.ArrayList;
import java.util.List;

public class Camera2Enumerator {
  private final CameraManager cameraManager;

  public Camera2Enumerator(Context context) {
    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
  }

  public String[] getDeviceNames() {
    try {
      return cameraManager.getCameraIdList();
    } catch (CameraAccessException e) {
      return new String[0];
    }
  }

  public boolean isFrontFacing(String deviceName) {
    return facing(deviceName) == CameraCharacteristics.LENS_FACING_FRONT;
  }

  public boolean isBackFacing(String deviceName) {
    return facing(deviceName) == CameraCharacteristics.LENS_FACING_BACK;
  }

  public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
    List<CameraEnumerationAndroid.CaptureFormat> formats = new ArrayList<>();
    try {
      CameraCharacteristics c = cameraManager.getCameraCharacteristics(deviceName);
      StreamConfigurationMap map = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
      Range<Integer>[] fps = c.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
      // Every size gets the same range: 0 up to the largest advertised AE fps ceiling, times 1000,
      // and never below 30 fps. The library instead works out each size's range from that size's
      // minimum frame duration.
      int maxFps = 30;
      if (fps != null) for (Range<Integer> r : fps) maxFps = Math.max(maxFps, r.getUpper());
      if (map != null) {
        for (Size s : map.getOutputSizes(android.graphics.SurfaceTexture.class)) {
          formats.add(new CameraEnumerationAndroid.CaptureFormat(s.getWidth(), s.getHeight(),
              new CameraEnumerationAndroid.CaptureFormat.FramerateRange(0, maxFps * 1000)));
        }
      }
    } catch (CameraAccessException | IllegalArgumentException e) {
      // unknown camera: no formats
    }
    return formats;
  }

  private Integer facing(String deviceName) {
    try {
      return cameraManager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
    } catch (CameraAccessException | IllegalArgumentException e) {
      return null;
    }
  }
}
