package com.megvii.facetrack;

/**
 * Called once per finished tracking pass, with that pass's result.
 */
public interface FaceTrackListener {

  /**
   * 一次人脸追踪检测完成回调
   *
   * @param face 人脸追踪检测结果
   */
  public void onTrackCompleted(MVFace face);
}
