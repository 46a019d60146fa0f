/*
 * Immutable value holder for a relationship, a flag, two LiveData providers, a PopupHistory and
 * callbacks, with value equality: equals, hashCode and toString cover every field, so two
 * instances built from the same objects compare equal and hash alike.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.UnitSystem;

import kotlin.jvm.internal.Intrinsics;

import app.location.LocationSample;
import popupui.PopupHistory;
import app.popup.related.RelatedRecordsViewModel;
import app.popup.related.RelatedTable;

public final class NavigateToRelateArgs {
   public final RelatedRecordsViewModel.RelatedActions callbacks;
   public final boolean canAddRelatedRecord;
   public final LiveData<?> distanceProvider;
   public final RelatedTable relationship;
   /**
    * The only field hashCode tolerates as null; the other object fields must be non-null or
    * hashCode throws NullPointerException.
    */
   public final PopupHistory sourcePopupHistory;
   public final LiveData<?> unitSystemProvider;

   public NavigateToRelateArgs(RelatedTable relationship, boolean canAddRelatedRecord, LiveData<?> distanceProvider, LiveData<?> unitSystemProvider, PopupHistory sourcePopupHistory, RelatedRecordsViewModel.RelatedActions callbacks) {
      this.relationship = relationship;
      this.canAddRelatedRecord = canAddRelatedRecord;
      this.distanceProvider = distanceProvider;
      this.unitSystemProvider = unitSystemProvider;
      this.sourcePopupHistory = sourcePopupHistory;
      this.callbacks = callbacks;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NavigateToRelateArgs)) {
         return false;
      } else {
         NavigateToRelateArgs args = (NavigateToRelateArgs)other;
         // areEqual is null-safe, so equals accepts null fields even where hashCode does not.
         if(!Intrinsics.areEqual(this.relationship, args.relationship)) {
            return false;
         } else if(this.canAddRelatedRecord != args.canAddRelatedRecord) {
            return false;
         } else if(!Intrinsics.areEqual(this.distanceProvider, args.distanceProvider)) {
            return false;
         } else if(!Intrinsics.areEqual(this.unitSystemProvider, args.unitSystemProvider)) {
            return false;
         } else if(!Intrinsics.areEqual(this.sourcePopupHistory, args.sourcePopupHistory)) {
            return false;
         } else if(!Intrinsics.areEqual(this.callbacks, args.callbacks)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int relationshipHash = this.relationship.hashCode();
      int canAddHash = this.canAddRelatedRecord ? 1 : 0;

      int distanceHash = this.distanceProvider.hashCode();
      int unitSystemHash = this.unitSystemProvider.hashCode();
      int historyHash;
      if(this.sourcePopupHistory == null) {
         historyHash = 0;
      } else {
         historyHash = this.sourcePopupHistory.hashCode();
      }

      // A 31-multiplier fold in field order with wrapping int overflow; for example a relationship
      // hash of 1, true as 1 and 0 for the rest gives 32 times 31 to the fourth, 29552672.
      return ((((relationshipHash * 31 + canAddHash) * 31 + distanceHash) * 31 + unitSystemHash) * 31 + historyHash) * 31 + this.callbacks.hashCode();
   }

   @Override
   public final String toString() {
      return "NavigateToRelateArgs(relationship=" + this.relationship + ", canAddRelatedRecord=" + this.canAddRelatedRecord + ", distanceProvider=" + this.distanceProvider + ", unitSystemProvider=" + this.unitSystemProvider + ", sourcePopupHistory=" + this.sourcePopupHistory + ", callbacks=" + this.callbacks + ')';
   }
}
