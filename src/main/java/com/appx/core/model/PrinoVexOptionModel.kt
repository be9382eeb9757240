package com.appx.core.model

/** One poll option: its text and whether it is one of the poll's answers. */
class PrinoVexOptionModel(option: Any, answerList: List<String>?) {
    val text = option.toString()
    /**
     * Matched on text; a null answer list makes no option an answer.
     */
    val isAnswer = answerList?.contains(text) == true
}
