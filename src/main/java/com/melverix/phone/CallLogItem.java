/*
 * Immutable carrier for one call-log row that can cross an Intent as a Parcelable. writeToParcel
 * writes id, number, name, date and type in that order. The Parcel constructor reads them back in
 * the same order through the main constructor.
 */
package com.melverix.phone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One call-log row handed from the call-log page to CallLogDetailActivity. Type is
 * CallLog.Calls.TYPE: 1 incoming, 2 outgoing, 3 missed.
 */
public class CallLogItem implements Parcelable {
    private long id;
    private String number;
    private String name;
    /**
     * Milliseconds since the epoch, as the call log stores it and getRelativeTimeSpanString
     * expects.
     */
    private long date;
    private int type;

    public CallLogItem(long id, String number, String name, long date, int type) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.date = date;
        this.type = type;
    }

    protected CallLogItem(Parcel in) {
        // These reads must match writeToParcel's order and types exactly. Swapping number and name
        // would silently exchange them, and a long/int mismatch would misread every field after
        // it.
        this(in.readLong(), in.readString(), in.readString(), in.readLong(), in.readInt());
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(number);
        dest.writeString(name);
        dest.writeLong(date);
        dest.writeInt(type);
    }

    public static final Creator<CallLogItem> CREATOR = new Creator<CallLogItem>() {
        @Override
        public CallLogItem createFromParcel(Parcel in) {
            return new CallLogItem(in);
        }

        @Override
        public CallLogItem[] newArray(int size) {
            return new CallLogItem[size];
        }
    };
}
