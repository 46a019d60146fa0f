/*
 * Value holder for a submit callback's url and optional prompt, with equality, hashing and text
 * form all based on both fields.
 */
package com.esri.fieldmaps;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitCallbackInfo {
   public final String url;
   public final String prompt;

   /**
    * url must be non-null, or hashCode throws; prompt may be null.
    */
   public SubmitCallbackInfo(String url, String prompt) {
      this.url = url;
      this.prompt = prompt;
   }

   @Override
   public final String toString() {
      return "SubmitCallbackInfo(url=" + this.url + ", prompt=" + this.prompt + ')';
   }

   @Override
   public final int hashCode() {
      int result = this.url.hashCode();
      // Example: a url hash of 2 and a null prompt give 2 * 31 + 0 = 62; large values wrap as int
      // arithmetic does.
      int scaled = result * 31;
      String prompt = this.prompt;
      int promptHash;
      if (prompt == null) {
         promptHash = 0;
      } else {
         promptHash = prompt.hashCode();
      }

      return scaled + promptHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubmitCallbackInfo)) {
         return false;
      } else {
         SubmitCallbackInfo info = (SubmitCallbackInfo)other;
         // areEqual treats two nulls as equal, so two infos with the same url and null prompts
         // match, and they hash alike.
         if (!Intrinsics.areEqual(this.url, info.url)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.prompt, info.prompt);
         }
      }
   }
}
