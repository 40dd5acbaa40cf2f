/*
 * Holds a message-list response: status and error code strings and a MessageListResult that pairs
 * an ArrayList of messages with total_count. Each MessageInfo holds a message's id, title,
 * content, type, status and time, all as strings. MessageInfo is a sibling of MessageListResult
 * rather than nested inside it, so it is referenced as MessageResults.MessageInfo. None of these
 * types is Serializable.
 */
package cn.lanlarex.www.model;

import java.util.ArrayList;

/**
 *  消息列表对象
 */
public class MessageResults {
    
    private String status;
    private String errorCode;
    /**
     * A nested object, not a list: getResults().getMessages() throws NullPointerException if
     * setResults was never called.
     */
    private MessageListResult results;
    
    public String getErrorCode() {
        return errorCode;
    }
    public MessageListResult getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(MessageListResult results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public static class MessageListResult {
        /**
         * Declared as ArrayList, so setMessages needs an ArrayList, not just any List.
         */
        private ArrayList<MessageInfo> messages;
        /**
         * Primitive int set independently of messages; it reads 0 if never set and is not checked
         * against messages.size().
         */
        private int total_count;

        public ArrayList<MessageInfo> getMessages() {
            return messages;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setMessages(ArrayList<MessageInfo> messages) {
            this.messages = messages;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }

    public static class MessageInfo {
        private String message_content;
        private String message_id;
        /**
         * Status and type are plain strings, and their possible values are not defined here.
         */
        private String message_status;
        private String message_time;
        private String message_title;
        private String message_type;

        public String getMessage_content() {
            return message_content;
        }
        public String getMessage_id() {
            return message_id;
        }
        public String getMessage_status() {
            return message_status;
        }
        public String getMessage_time() {
            return message_time;
        }
        public String getMessage_title() {
            return message_title;
        }
        public String getMessage_type() {
            return message_type;
        }
        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }
        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }
        public void setMessage_status(String message_status) {
            this.message_status = message_status;
        }
        public void setMessage_time(String message_time) {
            this.message_time = message_time;
        }
        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }
        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }
    }
}
