package com.dalvorix.skiyaki.bitfanUser.models.data.owner;

import android.os.Parcelable;

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public interface OwnerInfo extends Parcelable {
    String getName();

    long getEpochSeconds();

    AppDate getAppDate();

    boolean isActive();

    /**
     * Converts the owner's epoch-second timestamp into an AppDate.
     */
    abstract class OwnerDateConverter {
        public static AppDate toAppDate(OwnerInfo ownerInfo) {
            final long seconds = ownerInfo.getEpochSeconds();
            // Seconds to milliseconds, as Date expects, e.g. 1,000 s becomes 1,000,000 ms.
            final long milliSeconds = TimeUnit.SECONDS.toMillis(seconds);
            return new AppDate(new Date(milliSeconds));
        }
    }
}
