/*
 * Decides whether to block an event by running the policy's regex rules over the event's headers
 * and data, then reading the outcome as a blacklist or a whitelist. shouldBlock builds a copy of
 * the event with lower-cased data keys. evaluateRule checks each rule, using allPatternsMatch for
 * AND rules and anyPatternMatches for OR rules, and the first rule that matches decides. A rule
 * that throws is counted as invalid, and when every rule is invalid the event passes. Raw events,
 * a null policy and an empty rule list are never blocked.
 */
package com.zenrivio.csp.internal.base.analytics.pipes.filters;

import android.content.Context;

import com.zenrivio.csp.internal.base.analytics.AnalyticsEvent;
import com.zenrivio.csp.internal.base.analytics.AnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.EventFormat;
import com.zenrivio.csp.internal.base.analytics.EventPolicy;
import com.zenrivio.csp.internal.base.analytics.IAnalyticsPipe;
import com.zenrivio.csp.internal.base.analytics.RegexRule;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.constants.BooleanMethodReturnType;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexFilter implements IAnalyticsPipe {

    private static final String TAG = RegexFilter.class.getSimpleName();
    EventPolicy policy;

    /**
     * This is the AND test over one map. Each pattern whose key exists in the input must be found
     * somewhere in that value, using a case-insensitive find rather than a full match. Keys
     * missing from the input are skipped, so an empty pattern map, or one with no keys in common,
     * returns true. Example: pattern {url: "login"} against {url: "/Login/step"} passes.
     */
    private boolean allPatternsMatch(HashMap<String,String> inputToMatch, HashMap<String, String> allPatterns) {

        // the match still be true even if the list is empty
        for (Map.Entry<String,String> entry : allPatterns.entrySet()) {
            String key = entry.getKey();

            if (inputToMatch.containsKey(key)) {
                String pat = allPatterns.get(key);
                String input = inputToMatch.get(key);

                // The pattern is compiled on every call; an invalid pattern throws here, and the
                // exception reaches evaluateRule, which marks the rule invalid.
                Pattern p = Pattern.compile(pat, Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(input);

                if (m.find() == false) {
                    Tracer.i(TAG, String.format("Match failed for Key:%s value:%s", key, inputToMatch.get(key)));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * This is the OR test over one map. It returns true at the first key present in both maps
     * whose pattern is found in the input value. Unlike allPatternsMatch, an empty pattern map or
     * one with no keys in common yields false.
     */
    private boolean anyPatternMatches(HashMap<String,String> inputToMatch, HashMap<String, String> allPatterns) {
        // the match will be true if any one of the patterns is found
        // On the other hand the match will be false if none of the patterns could find a match

        boolean result = false;
        for (String key : allPatterns.keySet()) {
            if(inputToMatch.containsKey(key)) {
                String pat = allPatterns.get(key);
                String input = inputToMatch.get(key);
                Pattern p = Pattern.compile(pat, Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(input);

                if (m.find()) {
                    result = true;
                    Tracer.i(TAG, String.format("Match for Key:%s value:%s", key, inputToMatch.get(key)));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The value is true when the regex matches successfully
     * The value is false when the regex fails to match pattern
     * The result is false when there is an error in this method
     * @param event
     * @param rule
     */
    private BooleanMethodReturnType<Boolean> evaluateRule(AnalyticsEvent event, RegexRule rule) {
        // The defaults are value false and result true, so a rule that runs without error but
        // matches nothing reports a plain non-match.
        BooleanMethodReturnType<Boolean> result = new BooleanMethodReturnType<>();
        result.setValue(false);
        result.setResult(true);

        try {
            // An AND rule needs both its header and data patterns to pass, and data is checked
            // only once the headers pass. An OR rule is true on any header match and falls back to
            // the data patterns only when no header matches.
            if (rule.isAnd()) {
                if (allPatternsMatch(event.getEventHeaders(), rule.getHeaderRegEx()) == true) {
                    result.setValue(allPatternsMatch(event.getEventData(), rule.getDataRegEx()));
                } else {
                    result.setValue(false);
                }
            } else {
                // OR operation
                if (anyPatternMatches(event.getEventHeaders(), rule.getHeaderRegEx()) == true) {
                    result.setValue(true);
                } else {
                    result.setValue(anyPatternMatches(event.getEventData(), rule.getDataRegEx()));
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a bad pattern, flags the rule as invalid; the value stays
            // false because the failing call never reached setValue.
            result.setResult(false);
        }
        return result;
    }

    @Override
    public AnalyticsPipe getType() {
        return AnalyticsPipe.REGEX_FILTER;
    }

    @Override
    public boolean shouldBlock(AnalyticsEvent event) {
        if(event == null || policy == null) {
            return false;
        }

        // Raw events are NOT Concerned with this filter
        if(event.getEventFormat() == EventFormat.raw) {
            return false;
        }

        // With no rules there is nothing to match, so the event passes.
        if(policy.getRegExList() == null || policy.getRegExList().isEmpty()==true) {
            return false;
        }

        String source = event.getComponent();

        BooleanMethodReturnType<Boolean> ruleEvaluateResult = new BooleanMethodReturnType<>();

        // replacing all uppercase to lower case as we want a case insensitive match on the keys.
        // lowering the case on the keys so that it is easy for the regex to match
        AnalyticsEvent h = new AnalyticsEvent();
        // The copy gets the original headers unchanged, but its data is re-added under lower-cased
        // keys, so rules written with lower-case data keys match fields such as "Url". The
        // caller's data map is only read, never changed.
        h.setEventFormat(event.getEventFormat());
        h.setEventHeaders(event.getEventHeaders());

        HashMap<String, String> oldDataMap = event.getEventData();
        if (oldDataMap != null) {
            for (Map.Entry<String, String> entry : oldDataMap.entrySet()) {
                String key = entry.getKey();
                // A null key is passed through as it is.
                if (key != null) key = key.toLowerCase();
                h.setEventData(key, entry.getValue(), false);
            }
        }

        // After the loop, ruleEvaluateResult holds the first matching rule's outcome when the loop
        // breaks; otherwise it holds the last rule's outcome.
        int ruleFailureCount = 0;
        for (RegexRule rule: policy.getRegExList().getRules()) {
            ruleEvaluateResult = evaluateRule(h, rule);
            if (ruleEvaluateResult.isResult() == false) {
                ruleFailureCount++;
                Tracer.e(TAG, "Regex rule invalid :" + rule.getRuleId());
            } else {
                // stop at the first rule that matches
                if (ruleEvaluateResult.getValue() != null && ruleEvaluateResult.getValue() == true) {
                    Tracer.i(TAG, String.format(" regex match : appid:%s eventtype:%s module:%s regexrule:%s",
                            event.getApplicationId(), event.getEventType(), source, rule.getRuleId()));
                    break;
                }
            }
        }

        // The event passes unconditionally only when every rule failed to evaluate; if some rules
        // are invalid and none match, the last outcome decides. Example: rules [bad, bad] give a
        // count of 2, equal to the size of 2, so the event passes.
        if (ruleFailureCount == policy.getRegExList().getRules().size()) {
            Tracer.i(TAG, String.format("All rules invalid for : appid:%s eventtype:%s module:%s",
                    event.getApplicationId(), event.getEventType(), source));
            return false;
        }

        // A blacklist blocks when a rule matched. A whitelist blocks when none matched, so under a
        // whitelist an event that matches no rule is dropped.
        if (policy.areFiltersBlackList()) {
            boolean block = (ruleEvaluateResult.getValue() != null && ruleEvaluateResult.getValue() == true) ? true : false;
            if(block) {
                Tracer.i(TAG, String.format("blocked event for appid:%s eventtype:%s module:%s reason:Module in Blacklist", event.getApplicationId(), event.getEventType(), source));
            }
            return block;
        } else {
            boolean block = (ruleEvaluateResult.getValue() != null && ruleEvaluateResult.getValue() == false) ? true : false;
            if(block) {
                Tracer.i(TAG, String.format("blocked event for appid:%s eventtype:%s module:%s reason:Module not in whitelist", event.getApplicationId(), event.getEventType(), source));
            }
            return block;
        }
    }

    @Override
    public boolean canTransForm(AnalyticsEvent event) {
        return false;
    }

    @Override
    public void applyTransform(AnalyticsEvent event) {
        // No transformations for this event
    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public void setEventPolicy(EventPolicy p) {
        policy = p;
    }
}
