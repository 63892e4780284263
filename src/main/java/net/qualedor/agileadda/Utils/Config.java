/*
 * Holds shared string constants for the app: group names, storage node names such as the root and
 * the user, group and conversation nodes, member roles, status words, and download URLs for
 * default group and profile images. It also has one helper that builds a short random secret code.
 * The constants are compile-time strings, so callers can use them directly as keys or compare
 * against them.
 */
package net.qualedor.agileadda.Utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Config {
    public static final String COMMON_GROUP = "Common Group";
    public static final String AGILE_GROUP = "Agile Group";
    public static final String FREELANCER_Group = "Freelancer Discussion";
    public static final String GENERAL_GROUP = "General Group";
    public static final String STORAGE_ROOT = "agile_adda";
    public static final String USER_INFORMATION = "User Information";
    public static final String USER_GROUP = "User Group";
    public static final String GROUP_INFO = "Group Information";
    public static final String GROUP_MEMBER_INFO = "Group Member Info";
    public static final String CONVERSATION = "Conversation";
    public static final String PRIVATE_CONVERSATION = "Private Conversation";
    public static final String GROUP_CONVERSATION = "Group Conversation";
    public static final String TOPIC = "Topic";
    public static final String ADMIN_TOPIC = "AdminNotice";
    public static final String GROUP_SUPER_ADMIN = "Super Admin";
    public static final String GROUP_MEMBER = "Member";
    public static final String ONLINE = "Online";
    public static final String JOIN_REQUEST = "join request";
    public static final String GROUP_ID = "group_id";
    public static final String ROOT = "root";
    public static final String GROUP_COVER_IMAGE = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Asset%2Fgroup_cover.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static final String GROUP_IMAGE = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Asset%2Fgroup.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static final String MALE_PROFILE_PICTURE = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Asset%2Fman.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
    public static final String FEMALE_PROFILE_PICTURE = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Asset%2Fpeople.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";


    /**
     * Builds a 4-character code from distinct characters of the 62-symbol alphabet below. The list
     * is shuffled with a SecureRandom and its first four entries are joined, so no character
     * repeats and there are 62*61*60*59 = 13,388,280 possible ordered codes.
     */
    public static String SecretCodeGenerate(){

        String secretCode;
        // The lookahead (?!^) splits at every position except the very start, so each element is
        // one character and no empty leading string appears.
        List<String> myList = new ArrayList<String>(Arrays.asList("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".split("(?!^)")));
        Collections.shuffle(myList, new SecureRandom());
        // subList(0,4) is a view of the shuffled list; the loop below copies its characters into a
        // new string.
        List<String> elementList = myList.subList(0,4);
        secretCode = "";
        for(String element:elementList){
            secretCode+=element;
        }

        return secretCode;
    }

}
