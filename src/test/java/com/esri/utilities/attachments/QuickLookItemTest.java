/*
 * Round-trips two QuickLookItem values through a Bundle written to a Parcel and read back, as
 * screen arguments travel, one item alone and both in an array. Each item read back must equal its
 * source.
 */
package com.esri.utilities.attachments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import audioplayer.AttachmentType;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class QuickLookItemTest {
    @Test
    public void itemsPassedBetweenScreensKeepEveryDetail() {
        QuickLookItem video = new QuickLookItem(AttachmentType.Video, "/data/v.mp4", "v.mp4", "video/mp4",
                "Hydrants", "Hydrant 12", "1.2 MB", 1700000000000L);
        // The photo's empty strings and zero time check that blank details survive as well.
        QuickLookItem photo = new QuickLookItem(AttachmentType.Image, "/data/p.jpg", "p.jpg", "image/jpeg",
                "", "", "", 0L);
        Bundle args = new Bundle();
        args.putParcelable("quick_look_item", video);
        args.putParcelableArray("quickLookItems", new QuickLookItem[]{photo, video});

        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound before reading.
        parcel.setDataPosition(0);
        // The item's class loader lets the read Bundle rebuild QuickLookItem objects.
        Bundle read = parcel.readBundle(QuickLookItem.class.getClassLoader());
        parcel.recycle();

        assertEquals(video, read.getParcelable("quick_look_item", QuickLookItem.class));
        QuickLookItem[] items = read.getParcelableArray("quickLookItems", QuickLookItem.class);
        assertEquals(photo, items[0]);
        assertEquals(video, items[1]);
    }
}
