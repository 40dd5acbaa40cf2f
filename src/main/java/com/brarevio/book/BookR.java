package com.brarevio.book;

/**
 * Resource ids of the book module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class BookR {

    private BookR() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int bg_book_return_item = com.brarevio.book.R.drawable.bg_book_return_item;
        public static final int bg_book_shadow = com.brarevio.book.R.drawable.bg_book_shadow;
        public static final int uw_default_image_bg = com.brarevio.book.R.drawable.uw_default_image_bg;
    }

    public static final class id {

        private id() {
        }

        public static final int iv_img = com.brarevio.book.R.id.iv_img;
        public static final int iv_minus = com.brarevio.book.R.id.iv_minus;
        public static final int iv_plus = com.brarevio.book.R.id.iv_plus;
        public static final int rv_return_list = com.brarevio.book.R.id.rv_return_list;
        public static final int tv_days = com.brarevio.book.R.id.tv_days;
        public static final int tv_left = com.brarevio.book.R.id.tv_left;
        public static final int tv_message = com.brarevio.book.R.id.tv_message;
        public static final int tv_num = com.brarevio.book.R.id.tv_num;
        public static final int tv_right = com.brarevio.book.R.id.tv_right;
        public static final int tv_title = com.brarevio.book.R.id.tv_title;
        public static final int tv_workstage = com.brarevio.book.R.id.tv_workstage;
    }

    public static final class layout {

        private layout() {
        }

        public static final int dialog_book_action = com.brarevio.book.R.layout.dialog_book_action;
        public static final int dialog_book_return = com.brarevio.book.R.layout.dialog_book_return;
        public static final int dialog_book_tip = com.brarevio.book.R.layout.dialog_book_tip;
        public static final int item_book_return_item = com.brarevio.book.R.layout.item_book_return_item;
        public static final int number_picker = com.brarevio.book.R.layout.number_picker;
    }

    public static final class string {

        private string() {
        }

        public static final int book_borrow_days_format = com.brarevio.book.R.string.book_borrow_days_format;
    }

    public static final class style {

        private style() {
        }

        public static final int translucent_dialog = com.brarevio.book.R.style.translucent_dialog;
    }
}
