// Stand-in of the starter kit's Entity: the Parcelable base of the app's models.
package com.smartydroid.android.starter.kit.model.entity;

import android.os.Parcelable;

public abstract class Entity implements Parcelable {

    public Entity() {
    }
}
