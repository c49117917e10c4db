package com.ralsadex.tvmanager.arib;

import tvos.tv.channel.TunerType;

/**
 * Every setter here has an empty body, so calling one on a plain instance stores nothing and
 * triggers nothing. A subclass must override a setter for that call to have any effect. Repeated
 * setters for the same setting leave no state behind.
 */
public class AribSettingsListener {
	public void setStartOffset(int startOffset) {
	};

	public void setEndOffset(int endOffset) {
	};

	public void setContentsType(AribPvrContentsType type) {
	};

	public void setRepeat(boolean repeat) {
	};

	public void setDurationLimit(int durationLimit) {
	};

	public void setEnabled(boolean enabled) {
	};

	public void setPriority(int priority) {
	};

	public void setSubtitle(boolean subtitle) {
	};
	
	public void setAudioDescription(boolean ad) {
	};

	public void setTitle(String title) {
	};

	public void setDescription(String description) {
	};

	public void setPath(String path) {
	};

	public void setQuality(int q) {
	};

	public void setScrambled(boolean scrambled) {
	};

	public void setChannel(int channel) {
	};

	public void setMode(int mode) {
	}

	/**
	 * Java allows a bare semicolon among class members, as after each setter body here; it
	 * declares nothing.
	 */
	;

	public void setVolume(int volume) {
	};

	public void setLimit(int limit) {
	};

	public void setIndex(int index) {
	};

	public void setTimeout(int timeout) {
	};

	public void setStatus(int status) {
	};

	public void setDataSource(TunerType source) {
	};
}
