/*
 * Value holder tying a channel ID and event ID to a rating system and its main, sub and V-chip
 * ratings; its only behaviour is toString, which renders these as comma-separated name=value
 * pairs.
 */
package tvos.tv.channel.rating;

public class TEpgRatingInfo {
    private int channelId;
    private int eventId;
    private String ratingSystem;
    private String mainRating;
    private String subRating;
    private String vChipRating;

    @Override
    public String toString() {
        StringBuilder sbResult = new StringBuilder();
        // Begins with Object.toString, which gives the class name and hash code, so each rendering
        // starts with the instance's identity.
        sbResult.append(super.toString());
        sbResult.append(",mRatingSystem=");
        sbResult.append(this.ratingSystem);
        sbResult.append(",mMainRating=");
        sbResult.append(this.mainRating);
        sbResult.append(",mSubRating=");
        sbResult.append(this.subRating);
        sbResult.append(",mVChipRating=");
        sbResult.append(this.vChipRating);
        // Channel and event IDs come last, after the four rating strings.
        sbResult.append(",mChannelId=");
        sbResult.append(this.channelId);
        sbResult.append(",mEventId=");
        sbResult.append(this.eventId);
        return sbResult.toString();
    }
}
