/*
 * Abstract base that adds subject to the inherited key; subclasses supply both through this
 * constructor.
 */
package com.solrizo.spark.shift.dtos.request;

public abstract class WithSubjectAndSubjectKey extends SubjectKeyRequest {
    public final String subject;

    public WithSubjectAndSubjectKey(String subjectKey, String subject) {
        super(subjectKey);
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
