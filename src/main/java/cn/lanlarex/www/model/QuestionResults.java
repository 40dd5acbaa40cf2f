/*
 * Holds the reply of the common-questions list: a status, an error code and an ArrayList of
 * QuestionInfo entries, each a question and its answer. Both classes are Serializable with fixed
 * version ids.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 常见问题Json
 */
public class QuestionResults implements Serializable {

    private static final long serialVersionUID = 1L;
    private String errorCode;
    /**
     * Null until it is set, so a reply without questions gives null rather than an empty list.
     */
    private ArrayList<QuestionInfo> results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }
    public ArrayList<QuestionInfo> getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(ArrayList<QuestionInfo> results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One question and its answer text, each null until it is set.
     */
    public static class QuestionInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }
        public String getAnswer() {
            return answer;
        }
        public void setQuestion(String question) {
            this.question = question;
        }
        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
