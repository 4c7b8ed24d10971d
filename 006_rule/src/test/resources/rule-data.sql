-- Rules of system 40: indexes, a dataset, rules with their configs, and groups.
insert into rule_index_dataset (id, data_type, system_id, state, data) values (1, '0', 40, 1, '5933,7995');

insert into rule_index (id, system_id, code, name, index_type, data_category, data_type, sub_index1, sub_value1, op_sign, sub_index2, sub_value2, dataset_id) values
 (1, 40, 'amount', '金额', 1, 'Single', 'Long', null, null, null, null, null, null),
 (2, 40, 'refund', '退款', 1, 'Single', 'Long', null, null, null, null, null, null),
 (3, 40, 'cnt', '笔数', 1, 'Single', 'Long', null, null, null, null, null, null),
 (4, 40, 'amts', '各笔金额', 1, 'Array', 'Long', null, null, null, null, null, null),
 (5, 40, 'mcc', '行业', 1, 'Single', 'String', null, null, null, null, null, null),
 (6, 40, 'riskMcc', '高风险行业', 1, 'Collection', 'String', null, null, null, null, null, 1),
 (7, 40, 'avgAmt', '平均金额', 3, 'Single', 'Double', 1, null, '/', 3, null, null),
 (8, 40, 'cyc1', '循环1', 3, 'Single', 'Long', 9, null, '+', null, '1', null),
 (9, 40, 'cyc2', '循环2', 3, 'Single', 'Long', 8, null, '+', null, '1', null),
 (10, 40, 'avgTwice', '两倍平均', 3, 'Single', 'Double', 7, null, '+', 7, null, null);

insert into rule_item (id, system_id, name, category, category_name, op_code, op_desc, op_grade, state) values
 (11, 40, 'max amount', 'A', '金额类', 'R', '拒绝', 'H', 1),
 (12, 40, 'net amount', 'A', '金额类', 'S', '挂起', 'M', 1),
 (13, 40, 'avg amount', 'A', '金额类', 'S', '挂起', 'M', 1),
 (14, 40, 'risk mcc', 'M', '行业类', 'S', '挂起', 'L', 1),
 (15, 40, 'other mcc', 'M', '行业类', 'S', '挂起', 'L', 1),
 (16, 40, 'bad rule', null, null, null, null, null, 0),
 (17, 40, 'avg equal', 'A', '金额类', 'S', '挂起', 'L', 0);

insert into rule_config (id, rule_id, no, function_code, function_name, index_id, op_code, op_name, op_index_id, exp_code, exp_name, exp_value, exp_val_type, exp_index_id) values
 (101, 11, 1, 'max', '取最大值', 4, null, null, null, '>', '大于', '1000', null, null),
 (102, 12, 1, null, null, 1, '-', '减', 2, '>', '大于', '500', 'Long', null),
 (103, 13, 1, null, null, 7, null, null, null, '>=', '大于等于', '200', null, null),
 (104, 14, 1, null, null, 5, null, null, null, 'belong', '属于', null, null, 6),
 (105, 15, 1, null, null, 6, null, null, null, 'notcontains', '不包含', null, null, 5),
 (106, 16, 1, 'max', '取最大值', 1, null, null, null, '>', '大于', '1000', null, null),
 (107, 17, 1, null, null, 7, null, null, null, '==', '等于', '125', null, null);

insert into rule_group (id, system_id, name, threshold, algorithm, grade_value1, grade_value2, grade_value3, grade_value4, state) values
 (21, 40, 'weights', 50, 1, 10, 20, 30, 40, 1),
 (22, 40, 'proportions', 50, 2, 20, 40, 60, 80, 1),
 (23, 40, 'sub', 20, 1, 10, 20, 30, 40, 1),
 (24, 40, 'empty', 50, 1, 10, 20, 30, 40, 1),
 (25, 41, 'other system', 50, 1, 10, 20, 30, 40, 1);

insert into group_rule (id, rule_group_id, rule_id, rule_type, score) values
 (31, 21, 11, 1, 15), (32, 21, 12, 1, 20), (33, 21, 13, 1, 10),
 (34, 22, 14, 1, null), (35, 22, 15, 1, null), (36, 22, 23, 2, null),
 (37, 23, 11, 1, 30);

insert into group_risk (id, rule_group_id, risk_code) values (41, 21, 'FRAUD');
