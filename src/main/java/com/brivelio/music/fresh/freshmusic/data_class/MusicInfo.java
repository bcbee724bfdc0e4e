/*
 * Holds one track's name, duration, size, image and play, download and URL strings, all as plain
 * text set through setters. With no constructor, parsing or validation, each field is null until
 * its setter runs, and values come back exactly as stored.
 */
package com.brivelio.music.fresh.freshmusic.data_class;

public class MusicInfo {

    private String musicName;
    /**
     * Duration and size stay strings, and no unit or numeric form is applied here.
     */
    private String musicDuration;
    private String musicDownloadSize;
    private String musicPlayMp3;
    private String musicDownloadMp3;
    private String musicImage;
    /**
     * Stored independently of musicDownloadMp3, and neither value is derived from the other.
     */
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMusicDuration() {
        return musicDuration;
    }

    public void setMusicDuration(String musicDuration) {
        this.musicDuration = musicDuration;
    }

    public String getMusicDownloadSize() {
        return musicDownloadSize;
    }

    public void setMusicDownloadSize(String musicDownloadSize) {
        this.musicDownloadSize = musicDownloadSize;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicPlayMp3() {
        return musicPlayMp3;
    }

    public void setMusicPlayMp3(String musicPlayMp3) {
        this.musicPlayMp3 = musicPlayMp3;
    }

    public String getMusicDownloadMp3() {
        return musicDownloadMp3;
    }

    public void setMusicDownloadMp3(String musicDownloadMp3) {
        this.musicDownloadMp3 = musicDownloadMp3;
    }

    public String getMusicImage() {
        return musicImage;
    }

    public void setMusicImage(String musicImage) {
        this.musicImage = musicImage;
    }
}
