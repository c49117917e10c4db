package tvos.tv;

import android.content.Context;
import android.database.Cursor;
import android.text.format.Time;

import com.ralsadex.tosapi.common.TvChannelApi;
import com.ralsadex.tvmanager.vo.EpgEventInfo;
import com.ralsadex.tvmanager.vo.InfoLevel;
import com.ralsadex.tvmanager.vo.RecursiveInfo;

import java.util.ArrayList;

import tvos.tv.channel.Channel;
import tvos.tv.impl.ChannelManagerImpl;

/**
 * <code>TEpgManager</code> class is a wrapper around the channel manager and
 * <code>TvChannelApi</code>, mainly focused on EPG operations.
 */
public class TEpgManager {
	/**
	 * A java <code>String</code> type database column name. Describes the
	 * language information.
	 */
	public static final String COL_STR_Lang_info = "un8_lang_info";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * audio component tag.
	 */
	public static final String COL_INT_AudiocomponentTag = "Un8AudiocomponentTag";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * audio component type.
	 */
	public static final String COL_INT_AudiocomponentType = "Un8AudiocomponentType";

	/**
	 * A java <code>Integer</code> type database column name. Describes the audio
	 * component.
	 */
	public static final String COL_INT_Component = "Un8Component";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * genre type.
	 */
	public static final String COL_INT_Genre = "Un8Genre";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * original network id.
	 */
	public static final String COL_INT_OnID = "OnID";

	/**
	 * A java <code>Integer</code> type database column name. Describes an
	 * event id.
	 */
	public static final String COL_INT_EventID = "Un16EventID";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * parental rating.
	 */
	public static final String COL_INT_ParentalRating = "Un8ParentalRating";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * running status.
	 */
	public static final String COL_INT_RunningStatus = "Un8RunningStatus";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * service id.
	 */
	public static final String COL_INT_ServiceID = "ServiceID";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * transport stream id.
	 */
	public static final String COL_INT_TsID = "TsID";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * duration.
	 */
	public static final String COL_INT_Duration = "Un32Duration";

	/**
	 * A java <code>Integer</code> type database column name. Describes the
	 * start time.
	 */
	public static final String COL_INT_StartTime = "Un32StartTime";

	/**
	 * A java <code>String</code> type database column name. Describes the audio
	 * language code.
	 */
	public static final String COL_STR_AudioLangCode = "Un8AudioLangCode";

	/**
	 * A java <code>String</code> type database column name. Describes the audio
	 * language code 2
	 */
	public static final String COL_STR_AudioLangCode2 = "Un8AudioLangCode2";

	/**
	 * A java <code>String</code> type database column name. Describes the event
	 * name.
	 */
	public static final String COL_STR_EventName = "SZEventName";

	/**
	 * A java <code>String</code> type database column name. Describes the
	 * additional event description.
	 */
	public static final String COL_STR_EventShortDescription = "SZEventShortDescription";

	/**
	 * A java <code>String</code> type database column name. Describes the
	 * extended event description.
	 */
	public static final String COL_STR_EventExtendedDescription = "SZEventExtendedDescription";

	private static final String TAG = "TEpgManager";
	/**
	 * Volatile so that a thread reading a non-null instance outside the lock also sees the fields
	 * the constructor set. The double-checked locking below depends on this.
	 */
	private static volatile TEpgManager sInstance;
	/**
	 * Static, but assigned only in the constructor, which is private and called from getInstance
	 * at most once.
	 */
	private static ChannelManagerImpl mTChannelManager;
	private TvChannelApi mTvChannelApi;

	/**
	 * Both collaborators are resolved once here, and every lookup below reuses them.
	 */
	private TEpgManager(Context context) {
		mTChannelManager = (ChannelManagerImpl) TManager.getInstance(context)
				.getChannelManager();
		mTvChannelApi = TvChannelApi.getInstance();
	}

	/**
	 * Get the single instance of <code>TEpgManager</code>.
	 *
	 * @param context
	 * @return the shared instance
	 */
	public static TEpgManager getInstance(Context context) {
		// The first check avoids taking the lock once the instance exists. The second check, made
		// under the lock, stops two threads that both saw null from each building an instance.
		// Only the first call's context is used; later calls return the existing instance and
		// ignore their argument.
		if (sInstance == null) {
			synchronized (TEpgManager.class) {
				if (sInstance == null) {
					sInstance = new TEpgManager(context);
				}
			}
		}
		return sInstance;
	}

	
	/**
	 * <p>
	 * Gets the number of events of the given channel between the start time
	 * and the end time.
	 * </p>
	 * 
	 * @param channelNum
	 * @param startTime
	 * @param endTime
	 * @return Number of events, or 0 when the channel is not found.
	 */
	public int getEventCount(int channelNum, long startTime, long endTime) {
		// The stack trace and message are built only when debug logging is on, so the normal path
		// does none of that work.
		if (TUtils.isDebugEnabled()) {
			TUtils.logd(TAG,"entering " + Thread.currentThread().getStackTrace()[2].getMethodName());
		}
		int eventCount = 0;
		// A channel number with no matching channel leaves the default of 0 in place.
		Channel channel = mTChannelManager.getProgram(channelNum);
		if (channel != null) {
			eventCount = channel.getEventCount(startTime, endTime);
		}
		if (TUtils.isDebugEnabled()) {
			TUtils.logd(TAG,"leaving " + Thread.currentThread().getStackTrace()[2].getMethodName());
		}
		return eventCount;
	}

	/**
	 * <p>
	 * Retrieves the descriptor of the EPG event of the given channel at the
	 * start time.
	 * </p>
	 * 
	 * @param channelNum
	 * @param start_time
	 * @param level
	 * @return the descriptor, or <b>null</b> when the channel is not found.
	 */
	public String getEventDescriptor(int channelNum, Time start_time,
			InfoLevel level) {
		if (TUtils.isDebugEnabled()) {
			TUtils.logd(TAG,"entering " + Thread.currentThread().getStackTrace()[2].getMethodName());
		}
		String eventDesc = null;
		// An unknown channel leaves eventDesc null, and that null is returned to the caller.
		Channel channel = mTChannelManager.getProgram(channelNum);
		if (channel != null) {
			eventDesc = channel.getEventDescriptor(start_time, level);
		}
		return eventDesc;
	}

	/**
	 * Asks TvChannelApi directly, without the channel lookup used elsewhere, so an unknown channel
	 * is not mapped to null by this class.
	 */
	public String getEventDetail(int channelNum, int eventID) {
		return mTvChannelApi.getEventDetailDescriptor(channelNum, eventID);
	}

	/**
	 * <p>
	 * Gets the "present" event and/or "following" event for this program from
	 * the current time.
	 * </p>
	 * 
	 * @param channelNum
	 * @param following
	 * @param level
	 * @return a <code>RecursiveInfo</code> class that describes the current
	 *         and following EPG data for this program. Returns <b>null</b>
	 *         when the channel is not found.
	 */
	public RecursiveInfo getPFEvent(int channelNum, boolean following,
			InfoLevel level) {
		if (TUtils.isDebugEnabled()) {
			TUtils.logd(TAG,"entering " + Thread.currentThread().getStackTrace()[2].getMethodName());
		}
		RecursiveInfo pfEvent = null;
		// Which of present or following is filled in depends on the flag and is decided by the
		// channel. This class only maps a missing channel to null.
		Channel channel = mTChannelManager.getProgram(channelNum);
		if (channel != null) {
			pfEvent = channel.getPresentFollowingEvent(following, level);
		}
		return pfEvent;
	}

	/**
	 * Retrieve detailed EPG information for this program from the start time
	 * and end time.
	 * 
	 * @param channelNum
	 * @param start_time
	 * @param end_time
	 * @param number_of_events
	 * @return the events, or <b>null</b> when the channel is not found.
	 */
	public ArrayList<EpgEventInfo> getEvents(int channelNum, long start_time,
			long end_time, int number_of_events) {
		if (TUtils.isDebugEnabled()) {
			TUtils.logd(TAG,"entering " + Thread.currentThread().getStackTrace()[2].getMethodName());
		}
		ArrayList<EpgEventInfo> events = null;
		// The result list comes from the channel as is; the start, end and count are passed
		// through unchecked.
		Channel channel = mTChannelManager.getProgram(channelNum);
		if (channel != null) {
			events = channel.getEventInfo(start_time, end_time,
					number_of_events);
		}
		return events;
	}

	/**
	 * <p>
	 * Gets an EPG data list of the given channel from the channel manager.
	 * </p>
	 * 
	 * @param channelNum
	 * @param channelType
	 * @param duration
	 * @param isAscending
	 * @param epgType
	 * @return
	 */
	public ArrayList<EpgEventInfo> getEvents(int channelNum, int channelType,
			int duration, boolean isAscending, int epgType) {
		// Passes straight to the channel manager with no channel lookup, unlike the overload that
		// takes start and end times.
		return mTChannelManager.getEpgEvents(channelNum, channelType, duration, isAscending, epgType);
	}

	public Cursor getEvents(int channelNum, int channelType, int duration,
			boolean isAscending) {
		// Takes the same arguments as the list overload minus epgType, but returns the channel
		// manager's Cursor instead of EpgEventInfo objects.
		return mTChannelManager.queryEpgCursor(channelNum, channelType, duration,
				isAscending);
	}

	public boolean isEpgUpdated() {
		return true;
	}
}
