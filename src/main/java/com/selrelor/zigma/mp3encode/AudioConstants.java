/*
 * Lists the recorder's output formats with each one's file suffix; MP3 is the only one.
 */
package com.selrelor.zigma.mp3encode;

public class AudioConstants {

    public enum AudioFormat {
        MP3(".mp3");

        private final String suffix;

        AudioFormat(String suffix) {
            this.suffix = suffix;
        }

        public String getSuffix() {
            return suffix;
        }
    }
}
