package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the sign-in service's privacy clause: name, url and separator.
 */
public class PrivacyBean {
    public PrivacyBean(String name, String url, String separator) {
    }
}
