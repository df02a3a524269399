package com.app.domain.zkt.payment.alipay;

/**
 * Alipay's pay result, a string like "resultStatus={9000};memo={...};result={...}".
 * The constructor parses it; parse() may be called again.
 */
public class PayResult {
    private final String rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
        parse();
    }

    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = valueOf("resultStatus");
        result = valueOf("result");
        memo = valueOf("memo");
    }

    /**
     * The text inside "key={...}", ending at the next "};" or at the last "}"; null when the key
     * is absent.
     */
    private String valueOf(String key) {
        String prefix = key + "={";
        int start = rawResult.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf("}");
        }
        return end < start ? rawResult.substring(start) : rawResult.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
