/*
 * Wraps a status, a status code and a Data object. Data pairs one beneficiary with one remitter,
 * and each of those holds only a string id. All fields start null and change only through the
 * setters.
 */
package com.lorvelor.beans;

public class AddBenificiary {
    private Data data;
    private String status;
    private String statuscode;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    /**
     * AddRemiter also uses this type for its payload, so changing its fields affects both classes.
     */
    public class Data {
        beneficiary beneficiary;
        remitter remitter;

        public beneficiary getBeneficiary() {
            return beneficiary;
        }

        public remitter getRemitter() {
            return remitter;
        }

        public void setBeneficiary(beneficiary beneficiary) {
            this.beneficiary = beneficiary;
        }

        public void setRemitter(remitter remitter) {
            this.remitter = remitter;
        }

        /**
         * beneficiary and remitter are lowercase-named inner classes nested two levels deep.
         * Creating one with new needs a Data instance, which in turn needs an AddBenificiary
         * instance.
         */
        public class beneficiary {
            String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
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
