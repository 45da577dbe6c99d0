/*
 * Operations a rule uses to combine its conditions.
 */
package com.android.mcafee.ruleengine

enum class RuleOperationEnum(val op: String) {
    AND("AND"),
    NAND("NAND"),
    OR("OR"),
    NOR("NOR")
}
