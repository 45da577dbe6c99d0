/*
 * Shows a list of multiple-choice questions, one row each, with a number, the question text and
 * radio buttons built at bind time from that question's answer choices. When the user picks an
 * answer, the adapter stores the answer tag in a map keyed by question id. It then sends the
 * question id and answer id to the callback given at construction. Because the map survives row
 * recycling, a rebound row checks its earlier answer again without sending it a second time.
 */
package com.zenrivio.creditmonitoring.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.AnswerChoices
import com.zenrivio.creditmonitoring.data.KBAQnA
import com.zenrivio.creditmonitoring.data.MultiChoiceQuestion
import com.zenrivio.creditmonitoring.ui.R

class KBAValidationAdapter(private val questions: List<MultiChoiceQuestion>,private val answerTrigger:(KBAQnA) -> Unit, private val viewAdjustmentHandler: ViewAdjustmentHandler?): RecyclerView.Adapter<KBAValidationAdapter.ViewHolder>() {

    // Chosen answer tag per question id, so a rebound row shows its earlier selection.
    private val selectedAnswers = mutableMapOf<String, String>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val question = itemView.findViewById(R.id.question) as TextView
        val questionNumber = itemView.findViewById(R.id.questionNumber) as TextView
        val mRadioGroup = itemView.findViewById(R.id.question_answer_group) as RadioGroup
    }

    /**
     * Rows are numbered from one: position 0 shows "1. " and position 4 shows "5. ".
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var item = questions[position]
        holder.questionNumber.text = "${position +1}. "
        holder.question.text = item.questionText
        bindAnswerChoices(holder.mRadioGroup, item.answerChoices, item.questionId.toString())
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.kba_row_item,parent,false)).apply {
            viewAdjustmentHandler?.adjustTextSize(this.itemView)
        }
    }

    /**
     * Rebuilds the group on every bind. The listener is set before the buttons are added, so when
     * the loop rechecks a saved answer the listener fires for it; the duplicate check in the
     * listener then skips the callback.
     */
    private fun bindAnswerChoices(
        radioGroup: RadioGroup,
        answerChoices: List<AnswerChoices>,
        questionId: String
    ) {
        // Clearing first keeps a recycled row from keeping the buttons of another question.
        radioGroup.removeAllViews()
        radioGroup.orientation = RadioGroup.VERTICAL
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val checkedRadioButton = group.findViewById<View>(checkedId)
            val selectedRadioButton = checkedRadioButton as RadioButton
            val answerTag = selectedRadioButton.tag as String
            // put returns the tag previously stored for this question. If it equals the new tag,
            // the selection is only being restored on rebind (for example, "12" stored and "12"
            // rechecked), so no repeat answer is sent.
            if (selectedAnswers.put(questionId, answerTag) == answerTag) return@setOnCheckedChangeListener
            // Both ids are parsed back to Long: the question id from its string form and the
            // answer id from the tag, which holds answerChoiceId.toString().
            answerTrigger(KBAQnA(questionId.toLong(),(selectedRadioButton.tag as String).toLong()))
            McLog.d("KBAValidationAdapter","Question Id: ${questionId}\n Answer Id:${selectedRadioButton.tag}")
        }

        for (answerChoice in answerChoices){
            val radioButton = RadioButton(radioGroup.context)
            val margin = radioGroup.context.resources.getDimension(R.dimen.dimen_7dp).toInt()
            radioButton.text = answerChoice.answerChoiceText
            radioButton.tag = answerChoice.answerChoiceId.toString()
            radioButton.setButtonDrawable(R.drawable.radio_button_drawable_selector)
            radioButton.setPadding(margin,margin,margin,margin)
            radioGroup.addView(radioButton)
            // Compares the saved tag string with this button's tag to restore the earlier choice.
            if (selectedAnswers[questionId] == radioButton.tag) radioButton.isChecked = true
        }
    }

    /**
     * Returns the same list the adapter was built with.
     */
    public fun getData() : List<MultiChoiceQuestion> {
        return questions
    }

}
