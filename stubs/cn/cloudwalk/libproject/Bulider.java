// Stands in for the CloudWalk face/OCR SDK's Bulider (cn.cloudwalk.libproject): the SDK's static
// settings (licence, public file path, liveness actions and time) that its screens read.
package cn.cloudwalk.libproject;

import java.util.ArrayList;
import java.util.List;

public class Bulider {
    public static String licence;
    public static String publicFilePath;
    static List<Integer> lives = new ArrayList<>();
    static int liveCount;
    static int liveTime;
    static boolean frontHack;
    static boolean serverLive;
    static boolean resultPage;

    public Bulider setLicence(String licence) {
        Bulider.licence = licence;
        return this;
    }

    public Bulider isFrontHack(boolean frontHack) {
        Bulider.frontHack = frontHack;
        return this;
    }

    public Bulider isServerLive(boolean serverLive) {
        Bulider.serverLive = serverLive;
        return this;
    }

    public Bulider isResultPage(boolean resultPage) {
        Bulider.resultPage = resultPage;
        return this;
    }

    public Bulider setPublicFilePath(String publicFilePath) {
        Bulider.publicFilePath = publicFilePath;
        return this;
    }

    /** The liveness actions, how many of them are asked, and the SDK's options for them. */
    public Bulider setLives(List<Integer> lives, int liveCount, boolean isRandom, boolean isLiveTip, int level) {
        Bulider.lives = new ArrayList<>(lives);
        Bulider.liveCount = liveCount;
        return this;
    }

    /** Seconds allowed for each action. */
    public Bulider setLiveTime(int liveTime) {
        Bulider.liveTime = liveTime;
        return this;
    }
}
