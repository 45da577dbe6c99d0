/*
 * Tests one event attribute against a case-insensitive regular expression. The pattern is compiled
 * once, at construction, from the inherited value, and evaluation requires the whole attribute
 * value to match.
 */
package com.elmetor.analytics.framework.filter;

import android.text.TextUtils;

import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Evaluate rule on the given attributes.
 */
public class RegexCondition extends Condition {
    public Pattern mPattern = null;


    public RegexCondition(IConfiguration conditionNode) throws InitializationException {
        super(conditionNode);
        try {
            // A null or empty value leaves mPattern null, so this condition then evaluates false
            // for every event.
            if (!TextUtils.isEmpty(value)) {
                mPattern = Pattern.compile(value, Pattern.CASE_INSENSITIVE);
            }
        } catch (Exception e) {
            throw new InitializationException("Invalid regex pattern " + value + ". Please enter valid regex.", e);
        }
    }

    @Override
    protected boolean evaluateCondition(Map<String, String> attributes) {
        if (attributes.get(attribute) != null && mPattern != null) {
            Matcher matcher = mPattern.matcher(attributes.get(attribute));
            // matches() needs the entire value to match, e.g. pattern "abc" fails on "xabc" but
            // passes on "ABC".
            return matcher.matches();
        }
        return false;
    }
}
