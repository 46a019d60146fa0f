/*
 * Holds the settings for one image request as a fluent builder: most mutators write a field, set a
 * bit in fieldFlags marking that field as explicitly set, call checkLocked and return the
 * receiver. When autoCloneEnabled is true, each mutator first clones and changes the copy, leaving
 * the receiver as it was. apply merges another instance by copying only the fields whose bits are
 * set in the other's fieldFlags, so unset fields never overwrite local ones. equals and hashCode
 * cover the same option values and ignore fieldFlags, isTransformationRequired, transitionEnabled,
 * autoCloneEnabled and locked.
 */
package app.imageoptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.activity.k_2;

import d4.m_2;

import q4.j_2;

import t3.h_2;

import w3.l_2;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {

    /**
     * True when any bit of flag is present in value, e.g. isSet(2 | 8, 8) is true and isSet(2 | 8,
     * 4) is false.
     */
    public static boolean isSet(int value, int flag) {
        return (value & flag) != 0;
    }

    /**
     * Bits: 2 sizeMultiplier, 4 diskCacheStrategy, 8 priority, 16/32 placeholder drawable/id,
     * 64/128 fallback drawable/id, 256 isMemoryCacheable, 512 override size, 1024 signature, 2048
     * transformations, 4096 resourceClass, 8192/16384 error drawable/id, 32768 theme, 65536
     * isTransformationEnabled, 131072 useTransformation, 262144 isScaleOnly, 524288
     * isMemoryCacheAllowed, 1048576 transitionEnabled.
     */
    public int fieldFlags;
    public float sizeMultiplier = 1.0f;
    public l_2 diskCacheStrategy = l_2.c;
    public com.bumptech.glide.f priority = com.bumptech.glide.f.NORMAL;
    public boolean isMemoryCacheable = true;
    /**
     * Both sizes start at -1; override writes them together under bit 512.
     */
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public t3.f signature = p4.a_2.b;
    public boolean useTransformation;
    public h_2 options = new h_2();
    public q4.b_2 transformations = new q4.b_2<>();
    public Class<?> resourceClass = Object.class;
    public boolean isTransformationRequired = true;
    public Resources.Theme theme;
    public boolean isScaleOnly;
    public boolean isMemoryCacheAllowed;
    public boolean isTransformationEnabled = true;
    public Drawable placeholderDrawable;
    public int placeholderId;
    public Drawable errorDrawable;
    public int errorId;
    public Drawable fallbackDrawable;
    public int fallbackId;
    /**
     * When true, every mutator works on a clone; clone() sets it false on the copy so the copy's
     * own mutations stay in place.
     */
    public boolean autoCloneEnabled;
    public boolean transitionEnabled;
    /**
     * When true, checkLocked makes mutators throw IllegalStateException; clone() always returns an
     * unlocked copy.
     */
    public boolean locked;

    public T apply(BaseRequestOptions<?> other) {
        if (autoCloneEnabled) {
            return clone().apply(other);
        } else {
            if (isSet(other.fieldFlags, 2)) {
                sizeMultiplier = other.sizeMultiplier;
            }
            if (isSet(other.fieldFlags, 262144)) {
                isScaleOnly = other.isScaleOnly;
            }
            if (isSet(other.fieldFlags, 1048576)) {
                transitionEnabled = other.transitionEnabled;
            }
            if (isSet(other.fieldFlags, 4)) {
                diskCacheStrategy = other.diskCacheStrategy;
            }
            if (isSet(other.fieldFlags, 8)) {
                priority = other.priority;
            }
            // A drawable and a resource id are alternatives: taking one from other nulls or zeroes
            // the local counterpart and clears its bit. If other carries both 16 and 32, the id
            // branch runs second and wins, e.g. placeholderId 5 with placeholderDrawable null.
            if (isSet(other.fieldFlags, 16)) {
                placeholderDrawable = other.placeholderDrawable;
                placeholderId = 0;
                fieldFlags &= ~32;
            }
            if (isSet(other.fieldFlags, 32)) {
                placeholderId = other.placeholderId;
                placeholderDrawable = null;
                fieldFlags &= ~16;
            }
            if (isSet(other.fieldFlags, 64)) {
                fallbackDrawable = other.fallbackDrawable;
                fallbackId = 0;
                fieldFlags &= ~128;
            }
            if (isSet(other.fieldFlags, 128)) {
                fallbackId = other.fallbackId;
                fallbackDrawable = null;
                fieldFlags &= ~64;
            }
            if (isSet(other.fieldFlags, 256)) {
                isMemoryCacheable = other.isMemoryCacheable;
            }
            // Width and height travel together under the single bit 512.
            if (isSet(other.fieldFlags, 512)) {
                overrideHeight = other.overrideHeight;
                overrideWidth = other.overrideWidth;
            }
            if (isSet(other.fieldFlags, 1024)) {
                signature = other.signature;
            }
            if (isSet(other.fieldFlags, 4096)) {
                resourceClass = other.resourceClass;
            }
            if (isSet(other.fieldFlags, 8192)) {
                errorDrawable = other.errorDrawable;
                errorId = 0;
                fieldFlags &= ~16384;
            }
            if (isSet(other.fieldFlags, 16384)) {
                errorId = other.errorId;
                errorDrawable = null;
                fieldFlags &= ~8192;
            }
            if (isSet(other.fieldFlags, 32768)) {
                theme = other.theme;
            }
            if (isSet(other.fieldFlags, 65536)) {
                isTransformationEnabled = other.isTransformationEnabled;
            }
            if (isSet(other.fieldFlags, 131072)) {
                useTransformation = other.useTransformation;
            }
            // putAll adds other's entries to the local container instead of replacing it, so local
            // entries for other resource classes remain.
            if (isSet(other.fieldFlags, 2048)) {
                transformations.putAll(other.transformations);
                isTransformationRequired = other.isTransformationRequired;
            }
            if (isSet(other.fieldFlags, 524288)) {
                isMemoryCacheAllowed = other.isMemoryCacheAllowed;
            }
            // If transformations end up disabled after the merge, the local transformations are
            // cleared, useTransformation turns off and isTransformationRequired returns to true.
            if (!isTransformationEnabled) {
                transformations.clear();
                fieldFlags &= ~2048;
                useTransformation = false;
                fieldFlags &= ~131072;
                isTransformationRequired = true;
            }
            // Other's bits are added to this instance's, so the merged flags record every field
            // either side set.
            fieldFlags |= other.fieldFlags;
            options.b.j(other.options.b);
            checkLocked();
            return (T) this;
        }
    }

    @Override
    public T clone() {
        try {
            // super.clone copies every field shallowly; options and transformations then get new
            // containers, with transformations refilled by putAll, so changes to the copy's
            // containers do not reach this instance's.
            BaseRequestOptions<?> result = (BaseRequestOptions<?>) super.clone();
            result.options = new h_2();
            result.options.b.j(this.options.b);
            result.transformations = new q4.b_2<>();
            result.transformations.putAll(this.transformations);
            // The copy starts unlocked and without auto-clone, so mutators called on it change it
            // directly.
            result.locked = false;
            result.autoCloneEnabled = false;
            return (T) result;
        } catch (CloneNotSupportedException e1) {
            throw new RuntimeException(e1);
        }
    }

    public final T setResourceClass(Class<?> resourceClass) {
        if (autoCloneEnabled) {
            return clone().setResourceClass(resourceClass);
        } else {
            this.resourceClass = resourceClass;
            fieldFlags |= 4096;
            checkLocked();
            return (T) this;
        }
    }

    public final T setDiskCacheStrategy(l_2 strategy) {
        if (autoCloneEnabled) {
            return clone().setDiskCacheStrategy(strategy);
        } else {
            k_2.j(strategy);
            this.diskCacheStrategy = strategy;
            fieldFlags |= 4;
            checkLocked();
            return (T) this;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof BaseRequestOptions<?>) {
            BaseRequestOptions<?> other1 = (BaseRequestOptions<?>) other;
            // Float.compare treats NaN as equal to NaN but 0.0f and -0.0f as different, unlike ==.
            if (Float.compare(other1.sizeMultiplier, sizeMultiplier) == 0
                    && placeholderId == other1.placeholderId
                    && j_2.a(placeholderDrawable, other1.placeholderDrawable)
                    && fallbackId == other1.fallbackId
                    && j_2.a(fallbackDrawable, other1.fallbackDrawable)
                    && errorId == other1.errorId
                    && j_2.a(errorDrawable, other1.errorDrawable)
                    && isMemoryCacheable == other1.isMemoryCacheable
                    && overrideHeight == other1.overrideHeight
                    && overrideWidth == other1.overrideWidth
                    && useTransformation == other1.useTransformation
                    && isTransformationEnabled == other1.isTransformationEnabled
                    && isScaleOnly == other1.isScaleOnly
                    && isMemoryCacheAllowed == other1.isMemoryCacheAllowed
                    && diskCacheStrategy.equals(other1.diskCacheStrategy)
                    && priority == other1.priority
                    && options.equals(other1.options)
                    && transformations.equals(other1.transformations)
                    && resourceClass.equals(other1.resourceClass)
                    && j_2.a(signature, other1.signature)
                    && j_2.a(theme, other1.theme)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Stores strategy under option d4.j_2.f, then registers transformation as non-volatile, which
     * leaves useTransformation as it was.
     */
    public final BaseRequestOptions downsample(d4.j_2 strategy, d4.e_2 transformation) {
        if (autoCloneEnabled) {
            return clone().downsample(strategy, transformation);
        } else {
            t3.g_2 option = d4.j_2.f;
            k_2.j(strategy);
            set(option, strategy);
            return transform(transformation, false);
        }
    }

    public final T override(int width, int height) {
        if (autoCloneEnabled) {
            return clone().override(width, height);
        } else {
            overrideWidth = width;
            overrideHeight = height;
            fieldFlags |= 512;
            checkLocked();
            return (T) this;
        }
    }

    public final T setPriority(com.bumptech.glide.f newPriority) {
        if (autoCloneEnabled) {
            return clone().setPriority(newPriority);
        } else {
            k_2.j(newPriority);
            this.priority = newPriority;
            this.fieldFlags |= 8;
            this.checkLocked();
            return (T) this;
        }
    }

    @Override
    public final int hashCode() {
        float multiplier = sizeMultiplier;
        // Uses the 31-multiplier scheme: starts from floatToIntBits(sizeMultiplier) + 527 (17 *
        // 31), adds each int field and each boolean as 1 or 0 after a multiply by 31, and passes
        // each object field through j_2.e, covering the same fields as equals.
        return j_2.e(j_2.e(j_2.e(j_2.e(j_2.e(j_2.e(j_2.e(((((((j_2.e(j_2.e(j_2.e((Float.floatToIntBits(multiplier) + 527) * 31
                + placeholderId, placeholderDrawable) * 31 + fallbackId, fallbackDrawable) * 31 + errorId, errorDrawable) * 31
                + (isMemoryCacheable ? 1 : 0)) * 31 + overrideHeight) * 31 + overrideWidth) * 31 + (useTransformation ? 1 : 0)) * 31
                + (isTransformationEnabled ? 1 : 0)) * 31 + (isScaleOnly ? 1 : 0)) * 31 + (isMemoryCacheAllowed ? 1 : 0),
                diskCacheStrategy), priority), options), transformations), resourceClass), signature), theme);
    }

    public final void checkLocked() {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Stores value under option in options.b and sets no fieldFlags bit; apply merges options.b
     * from the other instance whatever its flags.
     */
    public final <Y> T set(t3.g_2<Y> option, Y value) {
        if (autoCloneEnabled) {
            return clone().set(option, value);
        } else {
            k_2.j(option);
            k_2.j(value);
            this.options.b.put(option, value);
            checkLocked();
            return (T) this;
        }
    }

    public final BaseRequestOptions setSignature(p4.b_2 key) {
        if (autoCloneEnabled) {
            return clone().setSignature(key);
        } else {
            signature = key;
            fieldFlags |= 1024;
            checkLocked();
            return this;
        }
    }

    public final BaseRequestOptions skipMemoryCache() {
        if (this.autoCloneEnabled) {
            return clone().skipMemoryCache();
        } else {
            // false together with bit 256 means apply overwrites a target's true with false.
            this.isMemoryCacheable = false;
            this.fieldFlags |= 256;
            this.checkLocked();
            return this;
        }
    }

    /**
     * Maps resourceClass to transformation, replacing any earlier entry for that class, turns
     * transformations on and sets isTransformationRequired false; isVolatile true also sets
     * useTransformation, while false leaves it unchanged.
     */
    public final <Y> T putTransformation(Class<Y> resourceClass, t3.l_2<Y> transformation, boolean isVolatile) {
        if (autoCloneEnabled) {
            return clone().putTransformation(resourceClass, transformation, isVolatile);
        } else {
            k_2.j(transformation);
            transformations.put(resourceClass, transformation);
            fieldFlags |= 2048;
            isTransformationEnabled = true;
            fieldFlags |= 65536;
            isTransformationRequired = false;
            if (isVolatile) {
                fieldFlags |= 131072;
                useTransformation = true;
            }
            checkLocked();
            return (T) this;
        }
    }

    public final T transform(t3.l_2<Bitmap> transformation, boolean isVolatile) {
        if (autoCloneEnabled) {
            return clone().transform(transformation, isVolatile);
        } else {
            // One transformation fans out to four resource classes: Bitmap directly, Drawable and
            // BitmapDrawable through an m_2 wrapper, and h4.c_2 through h4.d_2; auto-clone is off
            // on this path, so the four calls change this instance without further clones.
            m_2 bitmapDrawableTransformation = new m_2(transformation, isVolatile);
            putTransformation(Bitmap.class, transformation, isVolatile);
            putTransformation(Drawable.class, bitmapDrawableTransformation, isVolatile);
            putTransformation(BitmapDrawable.class, bitmapDrawableTransformation, isVolatile);
            putTransformation(h4.c_2.class, new h4.d_2(transformation), isVolatile);
            checkLocked();
            return (T) this;
        }
    }

    public final BaseRequestOptions dontAnimate() {
        if (this.autoCloneEnabled) {
            return clone().dontAnimate();
        } else {
            // Sets transitionEnabled to true under bit 1048576, so apply copies that true onto a
            // target.
            this.transitionEnabled = true;
            this.fieldFlags |= 1048576;
            this.checkLocked();
            return this;
        }
    }
}
