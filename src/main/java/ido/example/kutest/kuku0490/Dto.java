/*
 * Pairs an image URL (source) with a clip number string (soTTVideo) that the adapters turn into a
 * clip URL; Serializable, so instances can go through Java serialization.
 */
package ido.example.kutest.kuku0490;

import java.io.Serializable;

public class Dto  implements Serializable {
    private String source;
    private String soTTVideo;

    public Dto(String source, String soTTVideo) {
        this.source = source;
        this.soTTVideo = soTTVideo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSoTTVideo() {
        return soTTVideo;
    }

    public void setSoTTVideo(String soTTVideo) {
        this.soTTVideo = soTTVideo;
    }
}
