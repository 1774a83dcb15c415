package com.selrelor.zigma.mp3encode;

/** Where the next recording goes and how it is taken: mono 16-bit PCM from the microphone. */
public class RecordSettings {
    int sampleRate = 16000;
    /** kbps */
    int bitRate = 32;
    private String outputDir;
    private String fileName;
    private AudioConstants.AudioFormat format = AudioConstants.AudioFormat.MP3;

    public String getOutputDir() {
        return outputDir;
    }

    /** Ends in '/': the file name is appended as it is. */
    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFormat(AudioConstants.AudioFormat format) {
        this.format = format;
    }
}
