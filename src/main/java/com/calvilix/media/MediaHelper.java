/*
 * Holds no members, and its private constructor stops instantiation from outside.
 */
package com.calvilix.media;

public final class MediaHelper {

  private MediaHelper() {
  }
}
