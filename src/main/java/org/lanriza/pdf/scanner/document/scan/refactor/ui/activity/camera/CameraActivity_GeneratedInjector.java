package org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera;

/**
 * Entry point the component uses to fill CameraActivity's injected members.
 */
public interface CameraActivity_GeneratedInjector {
  void injectCameraActivity(CameraActivity cameraActivity);
}
