package com.ralsadex.tosapi.motor;

public class TvMotorApi {
	private static final String TAG = "TvMotorStatusApi";

	private static TvMotorApi sInstance;

	public static TvMotorApi getInstance() {
		if (sInstance == null) {
			synchronized (TvMotorApi.class) {
				if (sInstance == null) {
					sInstance = new TvMotorApi();
				}
			}
		}
		return sInstance;
	}

	/*
	 * doc: Motor status values returned by getStatus().
	 * 
	 */
	public static final int EN_MOTOR_STATUS_ROTATING = 0;
	/*
	 * doc: Motor on maximum vertical up.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_VERTICAL_UP_MAXIMUM = 1;
	/*
	 * doc: Motor on maximum vertical down.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_VERTICAL_DOWN_MAXIMUM = 2;
	/*
	 * doc: Motor on maximum horizontal left.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_HORIZONTAL_LEFT_MAXIMUM = 3;
	/*
	 * doc: Motor on maximum horizontal right.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_HORIZONTAL_RIGHT_MAXIMUM = 4;
	/*
	 * doc: Motor on maximum rotate up.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_ROTATE_UP_MAXIMUM = 5;
	/*
	 * doc: Motor on maximum rotate down.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_ROTATE_DOWN_MAXIMUM = 6;
	/*
	 * doc: Motor on maximum rotate left.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_ROTATE_LEFT_MAXIMUM = 7;
	/*
	 * doc: Motor on maximum rotate right.
	 * 
	 */
	public static final int EN_MOTOR_STATUS_ROTATE_RIGHT_MAXIMUM = 8;

	public static final int EN_MOTOR_STATUS_ROTATE_CIRCLEWISE_MAXIMUM = 9;

	public static final int EN_MOTOR_STATUS_ROTATE_COUNTER_CIRCLEWISE_MAXIMUM = 10;
	public static final int EN_MOTOR_STATUS_ROTATE_STUCK = 11;
	/*
	 * doc: The motion type of motor.
	 * 
	 */
	/*
	 * doc: Motor move up vertical of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_VERTICAL_UP = 0;
	/*
	 * doc: Motor move down vertical of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_VERTICAL_DOWN = 1;
	/*
	 * doc: Motor move horizontal left of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_HORIZONTAL_LEFT = 2;
	/*
	 * doc: Motor move horizontal right of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_HORIZONTAL_RIGHT = 3;
	/*
	 * doc: Motor rotate up of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_ROTATE_UP = 4;
	/*
	 * doc: Motor rotate down of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_ROTATE_DOWN = 5;
	/*
	 * doc: Motor rotate left of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_ROTATE_LEFT = 6;
	/*
	 * doc: Motor rotate right of camera module.
	 * 
	 */
	public static final int EN_CAMERA_MOTION_ROTATE_RIGHT = 7;
	public static final int EN_MOTOR_MOTION_ROTATE_CIRCLEWISE = 8;
	public static final int EN_MOTOR_MOTION_ROTATE_COUNTER_CIRCLEWISE = 9;

	/*
	 * doc: Resets the motor.
	 * 
	 * param:
	 * motionType (I):motion type of motor
	 * 
	 * return: result of the native call
	 */
	private native int motor_reset_native(int motionType);

	public int reset(int motionType) {
		return motor_reset_native(motionType);
	}

	/*
	 * doc: Rotates the motor.
	 * 
	 * param:
	 * motionType (I):motion type of motor.
	 * roteSpeed (I):rotation speed.
	 * roteTime (I):rotation time.
	 * xlOffset (I):offset passed to the native layer.
	 * bFlag (I):flag passed to the native layer.
	 * return: result of the native call
	 */
	private native int motor_rotate_native(int motionType, int roteSpeed, int roteTime, String xlOffset, boolean bFlag);

	public int rotate(int motionType, int roteSpeed, int roteTime, String xlOffset, boolean bFlag) {
		return motor_rotate_native(motionType, roteSpeed, roteTime, xlOffset, bFlag);
	}

	/*
	 * doc: Gets the motor status.
	 * 
	 * param:
	 * motionType (I):motion type of motor.
	 * 
	 * return: one of the EN_MOTOR_STATUS_* values
	 */
	private native int motor_get_status_native(int motionType);

	public int getStatus(int motionType) {
		return motor_get_status_native(motionType);
	}

	/*
	 * doc: Gets the motor rotate time.
	 * 
	 * param:
	 * motionType (I):motion type of motor.
	 * 
	 * return: rotate time reported by the native layer
	 */
	private native int motor_get_rotate_time_native(int motionType);

	public int getRotateTime(int motionType) {
		return motor_get_rotate_time_native(motionType);
	}
}
