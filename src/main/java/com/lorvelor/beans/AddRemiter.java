/*
 * Mirrors the status and status-code shape of AddBenificiary and reuses its Data type for the
 * payload. So getData returns an AddBenificiary.Data, not this class's own Data.
 */
package com.lorvelor.beans;

public class AddRemiter {
    private AddBenificiary.Data data;
    private String status;
    private String statuscode;

    public AddBenificiary.Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setData(AddBenificiary.Data data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public class Data {
        AddBenificiary.Data.beneficiary beneficiary;
        AddBenificiary.Data.remitter remitter;

        /**
         * The return type is AddBenificiary.Data.remitter, a different class from the remitter
         * nested just below even though the simple names match.
         */
        public AddBenificiary.Data.remitter getRemitter() {
            return remitter;
        }

        public void setRemitter(AddBenificiary.Data.remitter remitter) {
            this.remitter = remitter;
        }

        public class remitter {
            String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
